// Stand-in for tyrantgit.explosionfield.ExplosionField (ExplosionField library, served by no
// registry here): a see-through layer over the activity's content. explode(view) makes the view
// vanish (it shrinks and fades to nothing) while the layer draws a burst of dots flying out from
// where it stood.
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ExplosionField extends View {

    private static final int DOTS = 12;
    private static final long DURATION = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] centre = new int[2];
    private float size, progress = 1f;

    ExplosionField(Context context) {
        super(context);
        // Every dot gets this one fixed orange, whereas the ExplosionField library colours its
        // particles from a bitmap of the view being exploded.
        paint.setColor(Color.parseColor("#FF9800"));
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        int[] own = new int[2];
        getLocationInWindow(own);
        view.getLocationInWindow(centre);
        centre[0] += view.getWidth() / 2 - own[0];
        centre[1] += view.getHeight() / 2 - own[1];
        size = Math.max(view.getWidth(), view.getHeight());
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION / 4).start();
        ValueAnimator burst = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        burst.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        burst.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress >= 1f) {
            return;
        }
        paint.setAlpha((int) (255 * (1f - progress)));
        float distance = size * (0.5f + progress);
        // This stub draws twelve dots on an evenly spaced ring, whereas the library scatters many
        // particles along random paths.
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(centre[0] + (float) Math.cos(angle) * distance,
                    centre[1] + (float) Math.sin(angle) * distance, size / 12, paint);
        }
    }
}
