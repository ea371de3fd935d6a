package com.dravivan.seller;

import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.server.Data;
import com.dravivan.server.MerchantServer;

import org.junit.rules.ExternalResource;

import java.io.File;

/**
 * Starts the merchant server stand-in (stubs/server) on a free port of this machine, seeded anew
 * from its data files, and points the app's server setting at it.
 */
public class StandInServer extends ExternalResource {

    private MerchantServer server;

    public MerchantServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        server = new MerchantServer(Data.load(new File(Data.DEFAULT_FOLDER))).start(0);
        System.setProperty("seller.server", "http://127.0.0.1:" + server.port() + "/");
        CreateRequestEntity.isCreateWebService = true;
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("seller.server");
        CreateRequestEntity.isCreateWebService = true;
    }
}
