/*
 * Fills Frg_FreeFileList's injected API field. injectMembers takes one value from the provider on
 * each call and writes it directly to the fragment's field. The fragment then hands that value to
 * every presenter it builds.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_FreeFileList_MembersInjector implements MembersInjector<Frg_FreeFileList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_FreeFileList_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_FreeFileList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_FreeFileList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_FreeFileList instance) {
    // get() is called on every injection, so whether several fragments share one API instance is
    // decided by the provider.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_FreeFileList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
