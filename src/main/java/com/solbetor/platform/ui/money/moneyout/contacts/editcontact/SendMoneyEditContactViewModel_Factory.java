/*
 * Builds SendMoneyEditContactViewModel instances: the factory holds one provider for the money
 * service repository. Each get() call pulls a repository from that provider and hands it to
 * newInstance, which runs the constructor. create() and the public constructor are interchangeable
 * ways to wrap the provider.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.editcontact;

import com.solbetor.platform.repository.MoneyServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendMoneyEditContactViewModel_Factory implements Factory<SendMoneyEditContactViewModel> {
  /**
   * Stored unresolved, so the repository is looked up again on every get() instead of once when
   * the factory is built.
   */
  private final Provider<MoneyServiceRepository> moneyServiceRepositoryProvider;

  public SendMoneyEditContactViewModel_Factory(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    this.moneyServiceRepositoryProvider = moneyServiceRepositoryProvider;
  }

  @Override
  public SendMoneyEditContactViewModel get() {
    return newInstance(moneyServiceRepositoryProvider.get());
  }

  public static SendMoneyEditContactViewModel_Factory create(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider) {
    return new SendMoneyEditContactViewModel_Factory(moneyServiceRepositoryProvider);
  }

  public static SendMoneyEditContactViewModel newInstance(
      MoneyServiceRepository moneyServiceRepository) {
    return new SendMoneyEditContactViewModel(moneyServiceRepository);
  }
}
