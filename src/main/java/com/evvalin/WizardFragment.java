/*
 * Shows one static intro page chosen by its pager position. The position is stored in the fragment
 * arguments. A fragment recreated through the no-argument constructor therefore still finds it in
 * onCreateView, which maps it to a layout.
 */
package com.evvalin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telterio.hidepicturesgalleryvault.R;

public class WizardFragment extends Fragment {
    int wizard_page_position;

    public WizardFragment(int position) {
        this.wizard_page_position = position;
        Bundle arguments = new Bundle();
        arguments.putInt("wizard_page_position", position);
        setArguments(arguments);
    }

    /** Used by the system when it re-creates the page; the position comes back in the arguments. */
    public WizardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read from the arguments rather than the field, because after recreation only the
        // arguments carry the position.
        wizard_page_position = getArguments().getInt("wizard_page_position");
        int layout_id = R.layout.intro1;
        // Positions 0 to 3 map to intro3, intro1, intro2 and intro4; any other position keeps the
        // intro1 default.
        switch (wizard_page_position) {
            case 0:
                layout_id = R.layout.intro3;
                break;
            case 1:
                layout_id = R.layout.intro1;
                break;
            case 2:
                layout_id = R.layout.intro2;
                break;
            case 3:
                layout_id = R.layout.intro4;
                break;

        }
        return inflater.inflate(layout_id, container, false);
    }
}
