/*
 * Fragment screen showing sixteen round gradient color tiles, a preview image tinted with the
 * chosen color, and a tick over the chosen tile. onCreateView inflates the layout and hands off to
 * set_color_image, which paints each tile via color_number, restores the stored selection and
 * attaches one click handler per tile. Each handler shows its tick through tick_hide_unhide, tints
 * the preview, and passes the color index, the type value "ONE" and a grid position of 10000 to
 * Saveboolean. Tile indices run 0 to 15 while tick positions run 1 to 16, so callers add one.
 * CustomGridViewAdapter reaches the live instance through the static colorTheams field to clear
 * the ticks when a grid item is picked.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

public class ColorTheams extends Fragment {
    /**
     * theam_possition holds the index last clicked, 0 to 15. addcount counts calls to Fullads and
     * is reset on every third call, so it stays between 0 and 2 between calls. Both start at 0
     * each time a new fragment instance is created.
     */
    int theam_possition = 0, addcount = 0;
    Bitmap m_bitmap1;
    /**
     * Tick overlays looked up from R.id.t1 to R.id.t16. tick_hide_unhide reassigns them on each
     * call, so they only hold views after it has run once.
     */
    ImageView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16;
    protected static final int SELECT_FILE = 222;
    /**
     * Preview image tinted with the selected color; it is assigned in set_color_image and used by
     * every tile click handler.
     */
    ImageView cimage;
    View rootView;
    LayoutInflater inflater;
    /**
     * Set to this fragment in onCreateView and null until then. CustomGridViewAdapter calls
     * tick_hide_unhide through it, so that path needs this fragment's view to have been created
     * first.
     */
    public static ColorTheams colorTheams;


    public static int angle;

    public ColorTheams() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        colorTheams = this;
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. set_color_image must run after this, since every lookup goes through rootView.
        rootView = inflater.inflate(R.layout.theam_color, container, false);
        set_color_image();
        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * Finds the sixteen tiles and the preview, paints each tile, restores the saved selection,
     * then registers the click handlers. Tile N (colorViewN) always uses color index N-1 and tick
     * N.
     */
    private void set_color_image() {

        ImageView colorView1, colorView2, colorView3, colorView4, colorView5, colorView6, colorView7, colorView8,
                colorView9, colorView10, colorView11, colorView12, colorView13, colorView14, colorView15, colorView16;


        colorView1 = (ImageView) rootView.findViewById(R.id.c1);
        colorView2 = (ImageView) rootView.findViewById(R.id.c2);
        colorView3 = (ImageView) rootView.findViewById(R.id.c3);
        colorView4 = (ImageView) rootView.findViewById(R.id.c4);
        colorView5 = (ImageView) rootView.findViewById(R.id.c5);
        colorView6 = (ImageView) rootView.findViewById(R.id.c6);
        colorView7 = (ImageView) rootView.findViewById(R.id.c7);
        colorView8 = (ImageView) rootView.findViewById(R.id.c8);
        colorView9 = (ImageView) rootView.findViewById(R.id.c9);
        colorView10 = (ImageView) rootView.findViewById(R.id.c10);
        colorView11 = (ImageView) rootView.findViewById(R.id.c11);
        colorView12 = (ImageView) rootView.findViewById(R.id.c12);
        colorView13 = (ImageView) rootView.findViewById(R.id.c13);
        colorView14 = (ImageView) rootView.findViewById(R.id.c14);
        colorView15 = (ImageView) rootView.findViewById(R.id.c15);
        colorView16 = (ImageView) rootView.findViewById(R.id.c16);

        // The preview must be found before the restore step and before any click handler runs,
        // since both tint it.
        cimage = (ImageView) rootView.findViewById(R.id.circelima);
        // Tile k gets the gradient for index k-1; for example, colorView5 gets color_number(4),
        // built from entry 4 of each Utility color array.
        colorView1.setBackground(color_number(0));
        colorView2.setBackground(color_number(1));
        colorView3.setBackground(color_number(2));
        colorView4.setBackground(color_number(3));
        colorView5.setBackground(color_number(4));
        colorView6.setBackground(color_number(5));
        colorView7.setBackground(color_number(6));
        colorView8.setBackground(color_number(7));
        colorView9.setBackground(color_number(8));
        colorView10.setBackground(color_number(9));
        colorView11.setBackground(color_number(10));
        colorView12.setBackground(color_number(11));
        colorView13.setBackground(color_number(12));
        colorView14.setBackground(color_number(13));
        colorView15.setBackground(color_number(14));
        colorView16.setBackground(color_number(15));


        // A stored color index of -1 or lower means no color tile is selected, which is the value
        // CustomGridViewAdapter stores after a grid item is chosen. For a stored index of 4, the
        // preview is tinted with Utility.colorname[4] and tick 5 (t5) is shown, since ticks are
        // numbered one higher than indices.
        if (Saveboolean.get_color_no_theam(getActivity()) > -1) {

            cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getActivity())]));
            tick_hide_unhide((Saveboolean.get_color_no_theam(getActivity()) + 1));
        } else {
            // With no color chosen, the preview still falls back to the first color, but tick
            // position 0 matches no tile, so every tick stays hidden.
            cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
            tick_hide_unhide(0);
        }

        // Each handler follows the same steps: show its tick, record the index, tint the preview,
        // then pass the index, "ONE" and 10000 to Saveboolean. Tiles 1, 3, 5, 9, 11 and 14 do not
        // call Fullads. The others do, so only clicks on those advance the three-click counter.
        colorView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(1);
                theam_possition = 0;
                cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                // 10000 is stored as the grid position so that CustomGridViewAdapter's equality
                // test against a row position marks no grid row below that index.
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);


            }
        });


        colorView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(2);
                theam_possition = 1;
                cimage.setColorFilter(Color.parseColor(Utility.colorname[1]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                // Counts this click; every third counted click, across all tiles that call it,
                // triggers MainActivity.full_add.
                Fullads();

            }
        });


        colorView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(3);
                theam_possition = 2;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[2]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");

            }
        });


        colorView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(4);
                theam_possition = 3;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[3]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(5);
                theam_possition = 4;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[4]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");

            }
        });
        colorView6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(6);
                theam_possition = 5;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[5]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(7);
                theam_possition = 6;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[6]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(8);
                theam_possition = 7;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[7]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(9);
                theam_possition = 8;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[8]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");

            }
        });
        colorView10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(10);
                theam_possition = 9;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[9]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(11);
                theam_possition = 10;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[10]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");

            }
        });
        colorView12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(12);
                theam_possition = 11;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[11]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(13);
                theam_possition = 12;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[12]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        colorView14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(14);
                theam_possition = 13;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[13]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");

            }
        });
        colorView15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(15);
                theam_possition = 14;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[14]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });
        // Index 15 is the highest one used, so each Utility color array must have at least sixteen
        // entries for the tiles painted above.
        colorView16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tick_hide_unhide(16);
                theam_possition = 15;
                cimage.setColorFilter(Color.parseColor("#ffffff"));
                cimage.setColorFilter(Color.parseColor(Utility.colorname[15]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
                Saveboolean.saveclassic_no_theam(getActivity(), 10000);
                Saveboolean.savetheamtype(getActivity(), "ONE");
                Fullads();

            }
        });


    }


    /**
     * Shows at most one tick. All sixteen are first hidden, then only the one matching a
     * tickposition of 1 to 16 is made visible. Any other value, such as the 0 from the restore
     * step or the -1 from CustomGridViewAdapter, leaves every tick hidden. The views are looked up
     * again on each call, so this works whenever rootView is set, whether or not set_color_image
     * has run.
     */
    public void tick_hide_unhide(int tickposition) {
        t1 = (ImageView) rootView.findViewById(R.id.t1);
        t2 = (ImageView) rootView.findViewById(R.id.t2);
        t3 = (ImageView) rootView.findViewById(R.id.t3);
        t4 = (ImageView) rootView.findViewById(R.id.t4);
        t5 = (ImageView) rootView.findViewById(R.id.t5);
        t6 = (ImageView) rootView.findViewById(R.id.t6);
        t7 = (ImageView) rootView.findViewById(R.id.t7);
        t8 = (ImageView) rootView.findViewById(R.id.t8);
        t9 = (ImageView) rootView.findViewById(R.id.t9);
        t10 = (ImageView) rootView.findViewById(R.id.t10);
        t11 = (ImageView) rootView.findViewById(R.id.t11);
        t12 = (ImageView) rootView.findViewById(R.id.t12);
        t13 = (ImageView) rootView.findViewById(R.id.t13);
        t14 = (ImageView) rootView.findViewById(R.id.t14);
        t15 = (ImageView) rootView.findViewById(R.id.t15);
        t16 = (ImageView) rootView.findViewById(R.id.t16);

        // GONE also removes each tick from layout. Every tick is reset before one is shown, so a
        // previous selection cannot stay visible.
        t1.setVisibility(View.GONE);
        t2.setVisibility(View.GONE);
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);
        t6.setVisibility(View.GONE);
        t7.setVisibility(View.GONE);
        t8.setVisibility(View.GONE);
        t9.setVisibility(View.GONE);
        t10.setVisibility(View.GONE);
        t11.setVisibility(View.GONE);
        t12.setVisibility(View.GONE);
        t13.setVisibility(View.GONE);
        t14.setVisibility(View.GONE);
        t15.setVisibility(View.GONE);
        t16.setVisibility(View.GONE);

        if (tickposition == 1) {
            t1.setVisibility(View.VISIBLE);
        } else if (tickposition == 2) {
            t2.setVisibility(View.VISIBLE);
        } else if (tickposition == 3) {
            t3.setVisibility(View.VISIBLE);
        } else if (tickposition == 4) {
            t4.setVisibility(View.VISIBLE);
        } else if (tickposition == 5) {
            t5.setVisibility(View.VISIBLE);
        } else if (tickposition == 6) {
            t6.setVisibility(View.VISIBLE);
        } else if (tickposition == 7) {
            t7.setVisibility(View.VISIBLE);
        } else if (tickposition == 8) {
            t8.setVisibility(View.VISIBLE);
        } else if (tickposition == 9) {
            t9.setVisibility(View.VISIBLE);
        } else if (tickposition == 10) {
            t10.setVisibility(View.VISIBLE);
        } else if (tickposition == 11) {
            t11.setVisibility(View.VISIBLE);
        } else if (tickposition == 12) {
            t12.setVisibility(View.VISIBLE);
        } else if (tickposition == 13) {
            t13.setVisibility(View.VISIBLE);
        } else if (tickposition == 14) {
            t14.setVisibility(View.VISIBLE);
        } else if (tickposition == 15) {
            t15.setVisibility(View.VISIBLE);
        } else if (tickposition == 16) {
            t16.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds a top-to-bottom oval gradient with three stops, taken from the same index of
     * Utility.colorname, colorname2 and colorname3; position must be a valid index in all three
     * arrays. Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
     * each entry must be a color string such as "#RRGGBB".
     */
    private GradientDrawable color_number(int position) {

        int[] colors = {Color.parseColor(Utility.colorname[position]), Color.parseColor(Utility.colorname2[position]),
                Color.parseColor(Utility.colorname3[position])
        };

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setShape(GradientDrawable.OVAL);
        return gd;
    }

    /**
     * Increments the counter and, when it reaches 3, resets it and calls MainActivity.full_add.
     * With the counter going 1, 2, 3→0, the call happens on the 3rd, 6th, 9th and later counted
     * clicks.
     */
    private void Fullads() {
        addcount++;
        if (addcount == 3) {
            addcount = 0;
            MainActivity.full_add(getActivity());
        }
    }
}
