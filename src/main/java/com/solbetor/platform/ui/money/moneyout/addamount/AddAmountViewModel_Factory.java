/*
 * Creates an AddAmountViewModel for Dagger from a MoneyOutServiceRepository and a SessionManager.
 * The constructor, or create, stores two providers. Each get call asks both providers for an
 * instance and passes them, repository first, to newInstance, which calls the view model
 * constructor.
 */
package com.solbetor.platform.ui.money.moneyout.addamount;

import com.solbetor.platform.repository.MoneyOutServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddAmountViewModel_Factory implements Factory<AddAmountViewModel> {
  private final Provider<MoneyOutServiceRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddAmountViewModel_Factory(Provider<MoneyOutServiceRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AddAmountViewModel get() {
    // Providers are asked again on every get, so whether the repository and session manager are
    // shared or new each time depends on their bindings, not on this factory.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static AddAmountViewModel_Factory create(
      Provider<MoneyOutServiceRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddAmountViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  public static AddAmountViewModel newInstance(MoneyOutServiceRepository repository,
      SessionManager sessionManager) {
    return new AddAmountViewModel(repository, sessionManager);
  }
}
