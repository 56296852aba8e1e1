// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (Firebase In-App Messaging, a
// messaging service that is not rebuilt and that the registry does not serve): the message a
// display is handed.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
