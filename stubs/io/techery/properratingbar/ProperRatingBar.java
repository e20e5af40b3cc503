// Stand-in for the ProperRatingBar library (not served by any registry): a row of 5 tappable stars.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {
   private static final int STARS = 5;
   private int rating;

   public ProperRatingBar(Context context) {
      this(context, null);
   }

   /**
    * Here attrs only reaches LinearLayout, and the star count and look are fixed, unlike the
    * library, which reads them from XML attributes.
    */
   public ProperRatingBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOrientation(HORIZONTAL);
      for (int i = 0; i < STARS; i++) {
         final int count = i + 1;
         TextView star = new TextView(context);
         star.setText("\u2605");
         star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
         star.setPadding(6, 0, 6, 0);
         star.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               rating = count;
               paint();
            }
         });
         addView(star);
      }
      paint();
   }

   private void paint() {
      for (int i = 0; i < getChildCount(); i++) {
         ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFB300 : 0xFFBDBDBD);
      }
   }

   /** Number of stars chosen, 0 when none. */
   public int getRating() {
      return rating;
   }
}
