/*
 * Dismisses the given dialog on any click, whatever action value it holds.
 */
package app.ui.dialog

import android.view.View

class DismissClickListener(private val dialog: WikipediaDialogFragment, private val action: Int): View.OnClickListener{
  override fun onClick(view: View) {
    when (action){
      0 -> {
        dialog.dismiss()
      }
      else -> dialog.dismiss()
    }
  }
}
