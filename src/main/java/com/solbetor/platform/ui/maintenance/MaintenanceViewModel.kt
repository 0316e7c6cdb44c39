/*
 * Stateless maintenance view model; it takes no injected dependencies.
 */
package com.solbetor.platform.ui.maintenance

import androidx.lifecycle.ViewModel

class MaintenanceViewModel : ViewModel()
