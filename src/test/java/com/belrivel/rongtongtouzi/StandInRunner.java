package com.belrivel.rongtongtouzi;

import java.net.URL;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import server.ApiServer;

/**
 * Runs the server stand-in once, outside Robolectric's sandbox. Its first TLS handshake is made before
 * the sandbox installs its security provider, which the JDK's TLS server cannot use.
 */
public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            ApiServer.start();
            new URL("https://api.example/app/lianxi.php").openStream().close();
        } catch (Exception exception) {
            throw new InitializationError(exception);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server")
                .build();
    }
}
