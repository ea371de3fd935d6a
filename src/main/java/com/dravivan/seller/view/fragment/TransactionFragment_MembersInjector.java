/*
 * Sets the tranPresenter field of a TransactionFragment from a Provider. create wraps the
 * provider, and each injectMembers call fetches a presenter from it and passes that presenter to
 * injectTranPresenter for assignment.
 */
package com.dravivan.seller.view.fragment;

import com.dravivan.seller.presenter.TranPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<TranPresenter> tranPresenterProvider;

  public TransactionFragment_MembersInjector(Provider<TranPresenter> tranPresenterProvider) {
    this.tranPresenterProvider = tranPresenterProvider;
  }

  public static MembersInjector<TransactionFragment> create(Provider<TranPresenter> tranPresenterProvider) {
    return new TransactionFragment_MembersInjector(tranPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    // A new get call happens per injection, so sharing depends on the provider's scope.
    injectTranPresenter(instance, tranPresenterProvider.get());
  }

  public static void injectTranPresenter(TransactionFragment instance, TranPresenter tranPresenter) {
    // Assigns the field directly, so it cannot be private, and callers with a presenter already in
    // hand can inject it without a provider.
    instance.tranPresenter = tranPresenter;
  }
}
