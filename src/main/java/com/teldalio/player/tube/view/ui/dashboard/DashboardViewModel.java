/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.teldalio.player.tube.view.ui.dashboard;

import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {
}
