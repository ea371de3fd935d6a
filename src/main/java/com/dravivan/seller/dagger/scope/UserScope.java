package com.dravivan.seller.dagger.scope;

import javax.inject.Scope;

/**
 * 自定义用户自定义作用域
 */
@Scope
public @interface UserScope {
}
