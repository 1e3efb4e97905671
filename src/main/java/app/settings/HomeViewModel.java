/*
 * Only holds two public fields, repository and uiState; it declares no methods.
 */
package app.settings;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.d0_2;

import app.inapp.InAppHelper;

public final class HomeViewModel
        extends b1_2 {


    public
    InAppHelper repository;

    public
    d0_2 uiState;
}
