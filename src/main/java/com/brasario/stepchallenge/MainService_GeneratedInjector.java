/*
 * Declares the method through which the service component fills MainService's @Inject fields.
 */
package com.brasario.stepchallenge;

public interface MainService_GeneratedInjector {
  void injectMainService(MainService mainService);
}
