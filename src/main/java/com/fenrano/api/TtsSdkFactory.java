package com.fenrano.api;

/**
 * Creates a new TtsSdkImpl on every invoke, with no state shared between them.
 */
public final class TtsSdkFactory extends KotlinLambda implements Function0 {
    public static final TtsSdkFactory INSTANCE = new TtsSdkFactory();
    
    public TtsSdkFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return new TtsSdkImpl();
    }
}
