/*
 * Extends Gallery and turns on static transformations, so getChildStaticTransformation runs for
 * each child on every draw. There a signed offset from the centre, clamped to -1..1, drives the
 * alpha, the saturation of a wrapper child, a rotation about Y through a graphics Camera, and a
 * scale. The unselected values are the effect at full distance, and the defaults leave items
 * unchanged. The reflection values are fixed defaults, readable only through getters.
 */
package com.mivino.appiconchange;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover-flow gallery. Items away from the centre fade, shrink, lose colour and turn about the
 * vertical axis, each in proportion to their distance from the centre up to the action distance.
 * Integer.MAX_VALUE as action distance means half of the gallery width plus half an item.
 */
public class FancyCoverFlow extends Gallery {
    private float unselectedAlpha = 1.0f;
    private float unselectedSaturation = 1.0f;
    private float unselectedScale = 1.0f;
    private int maxRotation = 0;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = Integer.MAX_VALUE;
    private boolean reflectionEnabled = false;
    private int reflectionGap = 20;
    private float reflectionRatio = 0.4f;
    /**
     * One graphics Camera is shared by all children; save and restore around each use keep one
     * child's rotation from adding to the next.
     */
    private final Camera transformationCamera = new Camera();

    public FancyCoverFlow(Context context) {
        super(context);
        // Without this flag, Gallery never calls getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        // super keeps the value too, so Gallery's own unselected-alpha handling stays in step.
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    public boolean isReflectionEnabled() {
        return reflectionEnabled;
    }

    public int getReflectionGap() {
        return reflectionGap;
    }

    public float getReflectionRatio() {
        return reflectionRatio;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int childWidth = child.getWidth();
        int childHeight = child.getHeight();
        float coverFlowCenter = getWidth() / 2.0f;
        float childCenter = child.getLeft() + childWidth / 2.0f;
        // Example: a gallery 600 wide with children 200 wide gives a distance of 400, far enough
        // for a child centred on either edge to reach the full effect.
        int distance = actionDistance == Integer.MAX_VALUE ? (int) ((getWidth() + childWidth) / 2.0f) : actionDistance;
        // A distance of 0 means no effect, which avoids dividing by zero. The sign is positive
        // left of the centre; a child centred at 100 in the example gives (300 - 100) / 400 = 0.5.
        float effects = distance == 0 ? 0 : (coverFlowCenter - childCenter) / distance;
        // Clamped so children beyond the action distance get the full effect and no more.
        effects = Math.max(-1f, Math.min(1f, effects));
        float amount = Math.abs(effects);

        // Transformation objects are reused between children, so any earlier values are cleared
        // first.
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // With unselectedAlpha 0.4 and amount 0.5, alpha is 1 - 0.6 × 0.5 = 0.7; the centred child
        // keeps 1.
        t.setAlpha(1 - (1 - unselectedAlpha) * amount);
        if (child instanceof FancyCoverFlowItemWrapper) {
            ((FancyCoverFlowItemWrapper) child).setSaturation(1 - (1 - unselectedSaturation) * amount);
        }

        Matrix matrix = t.getMatrix();
        if (maxRotation != 0) {
            transformationCamera.save();
            // The rotation keeps the sign of effects, so the two sides turn in opposite
            // directions; with maxRotation 40 and effects 0.5 the child turns 20 degrees.
            transformationCamera.rotateY(maxRotation * effects);
            transformationCamera.getMatrix(matrix);
            transformationCamera.restore();
            // Together with the postTranslate, this moves the rotation pivot from the child's
            // top-left corner to its centre.
            matrix.preTranslate(-childWidth / 2.0f, -childHeight / 2.0f);
            matrix.postTranslate(childWidth / 2.0f, childHeight / 2.0f);
        }
        float scale = 1 - (1 - unselectedScale) * amount;
        if (scale != 1) {
            // The pivot is centred horizontally and placed at scaleDownGravity of the height: 0.5
            // shrinks toward the middle, and 1 keeps the bottom edge in place.
            matrix.postScale(scale, scale, childWidth / 2.0f, childHeight * scaleDownGravity);
        }
        // Returning true tells Gallery to apply this transformation to the child.
        return true;
    }
}
