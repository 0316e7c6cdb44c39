/*
 * Hilt view model for the transactions screen. It keeps the injected dashboard repository and
 * session manager privately and declares no state or methods.
 */
package com.solbetor.platform.ui.dashboard.transactions

import androidx.lifecycle.ViewModel
import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransactionsViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val sessionManager: SessionManager
) : ViewModel()
