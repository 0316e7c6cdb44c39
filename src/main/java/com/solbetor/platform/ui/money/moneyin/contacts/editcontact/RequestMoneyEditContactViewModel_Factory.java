/*
 * Produces RequestMoneyEditContactViewModel instances from one MoneyServiceRepository provider.
 * The provider is stored at construction, by the constructor or create(), and resolved at each
 * get(). Its result goes to newInstance and on to the view model constructor.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.editcontact;

import com.solbetor.platform.repository.MoneyServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestMoneyEditContactViewModel_Factory implements Factory<RequestMoneyEditContactViewModel> {
  private final Provider<MoneyServiceRepository> moneyServiceRepositoryProvider;

  public RequestMoneyEditContactViewModel_Factory(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    this.moneyServiceRepositoryProvider = moneyServiceRepositoryProvider;
  }

  @Override
  public RequestMoneyEditContactViewModel get() {
    return newInstance(moneyServiceRepositoryProvider.get());
  }

  public static RequestMoneyEditContactViewModel_Factory create(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    return new RequestMoneyEditContactViewModel_Factory(moneyServiceRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so it can build the view model without any provider.
   */
  public static RequestMoneyEditContactViewModel newInstance(
      MoneyServiceRepository moneyServiceRepository) {
    return new RequestMoneyEditContactViewModel(moneyServiceRepository);
  }
}
