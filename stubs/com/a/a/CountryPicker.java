// Stand-in for the country picker library dialog (not served by any registry): a list dialog built in code.
package com.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountryPicker extends DialogFragment {
   private static final String TITLE = "title";

   private final List<PickerCountry> countries = new ArrayList<>();
   private CountryPickerListener listener;

   public CountryPicker() {
   }

   /** A new picker with the given title. */
   public static CountryPicker newInstance(String title) {
      CountryPicker picker = new CountryPicker();
      Bundle args = new Bundle();
      args.putString(TITLE, title);
      picker.setArguments(args);
      return picker;
   }

   /** The countries to list. */
   public void setCountriesList(List<PickerCountry> list) {
      countries.clear();
      if (list != null) {
         countries.addAll(list);
      }
   }

   public void setListener(CountryPickerListener listener) {
      this.listener = listener;
   }

   /** Dismisses the picker; safe when it is not shown. */
   @Override
   public void dismiss() {
      if (getFragmentManager() != null) {
         dismissAllowingStateLoss();
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      final ArrayAdapter<PickerCountry> adapter =
            new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, countries);
      String title = getArguments() == null ? null : getArguments().getString(TITLE);
      return new AlertDialog.Builder(getActivity())
            .setTitle(title)
            .setAdapter(adapter, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  PickerCountry country = adapter.getItem(which);
                  if (listener != null && country != null) {
                     listener.onSelectCountry(country.getCode());
                  }
               }
            })
            .create();
   }
}
