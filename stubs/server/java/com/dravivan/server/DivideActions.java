// Stand-in for the merchant server: the actions of one part of the app (see MerchantServer).
package com.dravivan.server;

final class DivideActions {

    private DivideActions() {
    }

    static void register(MerchantServer server, Data data) {
    }
}
