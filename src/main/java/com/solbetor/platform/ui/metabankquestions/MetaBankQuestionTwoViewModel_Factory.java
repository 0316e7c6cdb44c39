/*
 * Creates MetaBankQuestionTwoViewModel objects from a single OnboardingRepository provider. get()
 * resolves the provider on every call and hands the repository to newInstance. The static create()
 * and newInstance let a caller build the factory or the view model without going through the
 * provider.
 */
package com.solbetor.platform.ui.metabankquestions;

import com.solbetor.platform.repository.OnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MetaBankQuestionTwoViewModel_Factory implements Factory<MetaBankQuestionTwoViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public MetaBankQuestionTwoViewModel_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MetaBankQuestionTwoViewModel get() {
    // The repository is fetched on each call, so every view model gets whatever the binding yields
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static MetaBankQuestionTwoViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new MetaBankQuestionTwoViewModel_Factory(repositoryProvider);
  }

  public static MetaBankQuestionTwoViewModel newInstance(OnboardingRepository repository) {
    return new MetaBankQuestionTwoViewModel(repository);
  }
}
