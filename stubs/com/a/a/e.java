// Stand-in for the country picker library dialog (not served by any registry): a list dialog built in code.
package com.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class e extends DialogFragment {
   private static final String TITLE = "title";

   private final List<a_2> countries = new ArrayList<>();
   private h listener;

   public e() {
   }

   /** A new picker with the given title. */
   public static e a(String title) {
      e picker = new e();
      Bundle args = new Bundle();
      args.putString(TITLE, title);
      picker.setArguments(args);
      return picker;
   }

   /** The countries to list. */
   public void a(List<a_2> list) {
      countries.clear();
      if (list != null) {
         countries.addAll(list);
      }
   }

   public void a(h listener) {
      this.listener = listener;
   }

   public void a(FragmentManager manager, String tag) {
      show(manager, tag);
   }

   /** Dismisses the picker; safe when it is not shown. */
   public void b() {
      if (getFragmentManager() != null) {
         dismissAllowingStateLoss();
      }
   }

   /** The dialog, or null. */
   public Dialog c() {
      return getDialog();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      final ArrayAdapter<a_2> adapter =
            new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, countries);
      String title = getArguments() == null ? null : getArguments().getString(TITLE);
      return new AlertDialog.Builder(getActivity())
            .setTitle(title)
            .setAdapter(adapter, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  a_2 country = adapter.getItem(which);
                  if (listener != null && country != null) {
                     listener.a(country.b());
                  }
               }
            })
            .create();
   }
}
