package com.mivino.appiconchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Wraps every item in a FancyCoverFlowItemWrapper. Subclasses supply only the inner view.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {
    public FancyCoverFlowAdapter() {

    }



    /**
     * Final so the wrapping can't be bypassed. The parent must be a FancyCoverFlow, otherwise the
     * cast throws.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final FancyCoverFlow fancyCoverFlow = (FancyCoverFlow)parent;

        FancyCoverFlowItemWrapper wrapper = null;
        View coverFlowItem = null;

        //If convert view != null we know that there is a FancyCoverFlowItemWrapper to load into
        if (convertView != null) {
            wrapper = (FancyCoverFlowItemWrapper)convertView;
            //We don't want to update child, we want to remove the old child since we can recycle the wrapper,
            //but not the child.
            coverFlowItem = wrapper.getChildAt(0);
            // The wrapper is recycled, and its old child is handed to the subclass as the reusable
            // view.
            wrapper.removeAllViews();
        }
        else {
            wrapper = new FancyCoverFlowItemWrapper(parent.getContext());
        }

        //Let subclass create or update item views. The item view returned by the subclass
        // will be wrapped inside the main item wrapper.
        coverFlowItem = getCoverFlowItem(position, coverFlowItem, parent); //can be null!
        // Subclasses must return a view.
        if (coverFlowItem == null) {
            throw new NullPointerException("getCoverFlowItem() was expected to return a view, but null was returned.");
        }
        //Reflection settings
        boolean reflect = fancyCoverFlow.isReflectionEnabled();
        wrapper.setReflectionEnabled(reflect);
        if (reflect) {
            wrapper.setReflectionGap(fancyCoverFlow.getReflectionGap());
            wrapper.setReflectionRatio(fancyCoverFlow.getReflectionRatio());
        }
        //Add the new/updated item view into the main wrapper.
        wrapper.addView(coverFlowItem);
        // The wrapper takes the item's layout params, so the item's sizing carries over.
        wrapper.setLayoutParams(coverFlowItem.getLayoutParams());
        return wrapper;
    }




    public abstract View getCoverFlowItem(int position, View reuseableView, ViewGroup parent);

}
