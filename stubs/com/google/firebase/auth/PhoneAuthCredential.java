// Stand-in for com.google.firebase.auth.PhoneAuthCredential (a sign-in service, not rebuilt):
// a verification id and the SMS code typed for it.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;
    private final String phoneNumber;

    public PhoneAuthCredential(String verificationId, String smsCode, String temporaryProof,
                               String phoneNumber, boolean autoCreate) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    public String getSmsCode() {
        return smsCode;
    }
}
