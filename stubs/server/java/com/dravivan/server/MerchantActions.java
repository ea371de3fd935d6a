// Stand-in for the merchant server: the actions of one part of the app (see MerchantServer).
package com.dravivan.server;

final class MerchantActions {

    private MerchantActions() {
    }

    static void register(MerchantServer server, Data data) {
    }
}
