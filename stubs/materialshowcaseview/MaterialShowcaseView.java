// Stand-in for materialshowcaseview.MaterialShowcaseView (MaterialShowcaseView library, served by
// no registry here): a hint laid over the whole activity. It dims the screen with the mask colour
// except for a circle around the target view, shows the content text on the half of the screen
// away from the target, and goes away when its dismiss text is tapped. The mask takes every
// other touch. Whether a hint is shown only once is up to the callers (they keep that in their
// preferences).
package materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final LinearLayout texts;
    private final TextView contentText, dismissText;
    private View target;
    private int shapePadding;

    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, padding, padding, padding);
        contentText = new TextView(context);
        contentText.setTextSize(18);
        dismissText = new TextView(context);
        dismissText.setTypeface(Typeface.DEFAULT_BOLD);
        dismissText.setPadding(0, padding, 0, 0);
        dismissText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MaterialShowcaseView.this);
            }
        });
        texts.addView(contentText);
        texts.addView(dismissText);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The texts go to the half of the screen that the target is not in.
        ((LayoutParams) texts.getLayoutParams()).gravity = targetCentre()[1] < (bottom - top) / 2 ? Gravity.BOTTOM : Gravity.TOP;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] centre = targetCentre();
        mask.reset();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addCircle(centre[0], centre[1], Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
    }

    /** The target's centre in this view's coordinates. */
    private int[] targetCentre() {
        int[] own = new int[2];
        int[] centre = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(centre);
        centre[0] += target.getWidth() / 2 - own[0];
        centre[1] += target.getHeight() / 2 - own[1];
        return centre;
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setShapePadding(int shapePadding) {
            showcaseView.shapePadding = shapePadding;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.dismissText.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            showcaseView.contentText.setTextColor(color);
            showcaseView.dismissText.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            showcaseView.maskPaint.setColor(color);
            return this;
        }

        public MaterialShowcaseView show() {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(showcaseView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return showcaseView;
        }
    }
}
