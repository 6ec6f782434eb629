/*
 * Shows and hides a search bar with a circular reveal animation and connects its back button,
 * clear button and text field so that typing filters the app list through
 * Installapplication.installapplication.serchlist_loakapp. Each call to serchanimation switches
 * state: with no animator it reveals the layout from its top-right corner, with an animator that
 * has stopped it plays the reverse and hides the layout when that ends, and with a running
 * animator it only cancels it. mAnimator is the state shared between calls. The back button calls
 * serchanimation again to close the bar.
 */
package com.telterio.applock;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SerchListView {
    // create an Animator field
    // as we need to cancel any running animator if
    // the user, for example, clicks/touches the screen again
    private SupportAnimator mAnimator;
    /**
     * Kept so the next call can remove the watcher it added before, otherwise each call would
     * stack another watcher and filter once more per keystroke.
     */
    private TextWatcher mTextWatcher;
    String activitytyp = "";
    /**
     * Used only to reach the input method service when the back button hides the keyboard.
     */
    Activity activity;
    public SerchListView(Activity activity) {
        this.activity = activity;
    }
    public void serchanimation(final LinearLayout layout, final ImageView backserch, final EditText textforserch, final ImageView clrartext, final String activityname) {

        // check to see if the animator is created,
        // and if it is running

        if (mAnimator != null && !mAnimator.isRunning()) {
            // reverse the finished reveal animation to hide the view again
            mAnimator = mAnimator.reverse_2();
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {

                    // Clearing the animator here sends the next call down the reveal branch again.
                    mAnimator = null;
                    // INVISIBLE rather than GONE keeps the layout's size, which the next reveal
                    // reads for its centre and radius.
                    layout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });

        } else {
            // if animator is running cancel it
            if (mAnimator != null) {

                // Cancelling leaves mAnimator set, so a later call reaches the reverse branch once
                // isRunning reports false.
                mAnimator.cancel();
                return;
            }
            // The layout must be visible before the reveal so it is drawn while it grows. The
            // reveal is centred at (width, 0) and grows to the diagonal from hypo. A 1080 by 200
            // layout gives a final radius of about 1098.4.
            layout.setVisibility(View.VISIBLE);
            // create the animator for this view (the start radius is zero)
            mAnimator = ViewAnimationUtils.createCircularReveal(layout, layout.getWidth(), 0, 0, hypo(layout.getWidth(), layout.getHeight()));

        }

        // set interpolator and dration
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Set after both branches, so opening and closing each take 300 ms.
        mAnimator.setDuration(300);

        // start the animator
        mAnimator.start();
        backserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden 400 ms after the tap, later than the 300 ms closing
                // animation.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.getApplicationContext().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(textforserch.getWindowToken(), 0);
                    }
                },400);
                // Unless the field holds the literal text "khali" in any case, the query is
                // emptied and the list is refilled with an empty filter.
                if(!textforserch.getText().toString().equalsIgnoreCase("khali")){
                    textforserch.getText().clear();
                    Installapplication.installapplication.serchlist_loakapp("");
                }
                // Calling again with the same views closes the bar through the reverse branch and
                // registers every listener again.
                serchanimation(layout, backserch, textforserch, clrartext, activityname);
            }
        });
        textforserch.removeTextChangedListener(mTextWatcher);
        mTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text, so each change filters on the full query. Typing
                // "ab" filters on "a" and then on "ab".
                String getukwordTxt = textforserch.getText().toString();
                Installapplication.installapplication.serchlist_loakapp(getukwordTxt);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("after" + after);

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("after" + s);

            }
        };
        // Only one watcher is attached at a time, because the previous one was removed above.
        textforserch.addTextChangedListener(mTextWatcher);
        clrartext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the text fires onTextChanged, so the list is filtered again with an
                // empty string.
                textforserch.getText().clear();
            }
        });
    }
    /**
     * Returns the straight-line length of a right triangle's diagonal. For example a=3 and b=4
     * give 5.0.
     */
    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }
}
