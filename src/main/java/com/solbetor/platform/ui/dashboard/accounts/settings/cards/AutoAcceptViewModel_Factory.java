/*
 * Builds AutoAcceptViewModel objects from three providers: the Application, a repository and a
 * session manager. get resolves all three and routes them through newInstance, which can also be
 * called directly with dependencies already in hand.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import android.app.Application;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AutoAcceptViewModel_Factory implements Factory<AutoAcceptViewModel> {
  /**
   * Provides the Application object, which the view model receives under the parameter name
   * context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AutoAcceptViewModel_Factory(Provider<Application> contextProvider,
      Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AutoAcceptViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static AutoAcceptViewModel_Factory create(Provider<Application> contextProvider,
      Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AutoAcceptViewModel_Factory(contextProvider, repositoryProvider, sessionManagerProvider);
  }

  public static AutoAcceptViewModel newInstance(Application context,
      DashboardRepository repository, SessionManager sessionManager) {
    return new AutoAcceptViewModel(context, repository, sessionManager);
  }
}
