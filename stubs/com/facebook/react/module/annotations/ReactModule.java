// Stand-in for React Native's ReactModule annotation: the name a module has in JS.
package com.facebook.react.module.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only name here; React Native's adds flags such as needsEagerInit.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactModule {
    String name();
}
