/*
 * Creates a SendMoneyAddContactViewModel for Dagger from a single MoneyServiceRepository. The
 * provider is stored at construction, and each get call takes a value from it and passes it to
 * newInstance, which runs the view model constructor.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.addcontact;

import com.solbetor.platform.repository.MoneyServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendMoneyAddContactViewModel_Factory implements Factory<SendMoneyAddContactViewModel> {
  private final Provider<MoneyServiceRepository> moneyServiceRepositoryProvider;

  public SendMoneyAddContactViewModel_Factory(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    this.moneyServiceRepositoryProvider = moneyServiceRepositoryProvider;
  }

  @Override
  public SendMoneyAddContactViewModel get() {
    // The provider is asked on every get, so repeated calls may or may not share a repository,
    // depending on how it is bound.
    return newInstance(moneyServiceRepositoryProvider.get());
  }

  public static SendMoneyAddContactViewModel_Factory create(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    // Returns a new factory on each call instead of a shared instance.
    return new SendMoneyAddContactViewModel_Factory(moneyServiceRepositoryProvider);
  }

  public static SendMoneyAddContactViewModel newInstance(
      MoneyServiceRepository moneyServiceRepository) {
    return new SendMoneyAddContactViewModel(moneyServiceRepository);
  }
}
