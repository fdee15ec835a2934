/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.teldalio.player.tube.view.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
