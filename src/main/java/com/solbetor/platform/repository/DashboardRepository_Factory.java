/*
 * Builds a DashboardRepository from four service providers. get() calls each provider once, in the
 * order accounts, dashboard, card, user, and passes the results to newInstance, which invokes the
 * constructor with that same argument order. No instance is kept, so every get() yields a new
 * DashboardRepository.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.AccountsService;
import com.solbetor.platform.api.CardService;
import com.solbetor.platform.api.DashboardService;
import com.solbetor.platform.api.UserService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  // Providers are held rather than services, so each service is looked up only when get() runs.
  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<DashboardService> dashboardServiceProvider;

  private final Provider<CardService> cardServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DashboardRepository_Factory(Provider<AccountsService> accountsServiceProvider,
      Provider<DashboardService> dashboardServiceProvider, Provider<CardService> cardServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.accountsServiceProvider = accountsServiceProvider;
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DashboardRepository get() {
    // Arguments are evaluated left to right, so the four providers are asked in this order; if one
    // throws, the later ones are not called and no repository is built.
    return newInstance(accountsServiceProvider.get(), dashboardServiceProvider.get(), cardServiceProvider.get(), userServiceProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<AccountsService> accountsServiceProvider,
      Provider<DashboardService> dashboardServiceProvider, Provider<CardService> cardServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new DashboardRepository_Factory(accountsServiceProvider, dashboardServiceProvider, cardServiceProvider, userServiceProvider);
  }

  // Static entry for callers that already hold the services; its parameter order is the one the
  // DashboardRepository constructor takes.
  public static DashboardRepository newInstance(AccountsService accountsService,
      DashboardService dashboardService, CardService cardService, UserService userService) {
    return new DashboardRepository(accountsService, dashboardService, cardService, userService);
  }
}
