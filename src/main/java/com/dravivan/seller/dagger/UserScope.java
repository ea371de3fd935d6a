/*
 * Declares a custom javax.inject scope annotation for use on Dagger bindings.
 */
package com.dravivan.seller.dagger;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
