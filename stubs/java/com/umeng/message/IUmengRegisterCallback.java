/* Stand-in for Umeng push's com.umeng.message.IUmengRegisterCallback (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
