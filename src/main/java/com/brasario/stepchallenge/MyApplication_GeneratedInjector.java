/*
 * Declares the method through which the application component injects MyApplication.
 */
package com.brasario.stepchallenge;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
