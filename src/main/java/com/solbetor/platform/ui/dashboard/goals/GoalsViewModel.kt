package com.solbetor.platform.ui.dashboard.goals

import com.solbetor.platform.repository.DashboardRepository
import com.solbetor.platform.ui.dashboard.DashboardViewModel
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the goals state that DashboardFragment copies in: the list, the no-goals state and the
 * add-goal button flags.
 */
@HiltViewModel
class GoalsViewModel @Inject constructor(
    repository: DashboardRepository,
    sessionManager: SessionManager
) : DashboardViewModel(repository, sessionManager, null)
