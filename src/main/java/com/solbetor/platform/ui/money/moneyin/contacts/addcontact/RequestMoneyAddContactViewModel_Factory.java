/*
 * Creates RequestMoneyAddContactViewModel objects from a single MoneyServiceRepository dependency.
 * get() resolves the stored provider and passes the repository to newInstance, which calls the
 * view model constructor. create() is a static alias for the constructor.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.addcontact;

import com.solbetor.platform.repository.MoneyServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestMoneyAddContactViewModel_Factory implements Factory<RequestMoneyAddContactViewModel> {
  private final Provider<MoneyServiceRepository> moneyServiceRepositoryProvider;

  public RequestMoneyAddContactViewModel_Factory(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    this.moneyServiceRepositoryProvider = moneyServiceRepositoryProvider;
  }

  @Override
  public RequestMoneyAddContactViewModel get() {
    // Because the provider is resolved on each call, every get() yields a new view model with
    // whatever repository the provider supplies at that moment.
    return newInstance(moneyServiceRepositoryProvider.get());
  }

  public static RequestMoneyAddContactViewModel_Factory create(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    return new RequestMoneyAddContactViewModel_Factory(moneyServiceRepositoryProvider);
  }

  public static RequestMoneyAddContactViewModel newInstance(
      MoneyServiceRepository moneyServiceRepository) {
    return new RequestMoneyAddContactViewModel(moneyServiceRepository);
  }
}
