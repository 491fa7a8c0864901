/*
 * Stand-in for the phone's SMS radio, a device that MicroEmulator does not have. It replaces the
 * no-op "sms" protocol handler of microemu-jsr-120 (MicroEmulator looks up
 * org.microemu.cldc.<protocol>.Connection), so it must stand ahead of that jar on the class path.
 * Nothing leaves the machine: send() prints one line to standard output, "SMS <address> <text>".
 * With the system property sms.offline=true the phone has no network: send() throws an IOException.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

  private String address;

  public javax.microedition.io.Connection open(String name) throws IOException {
    this.address = name;
    return this;
  }

  /**
   * The type is ignored, so even a binary type gives a text message here, unlike JSR 120.
   */
  public Message newMessage(String type) {
    SmsText message = new SmsText();
    message.setAddress(this.address);
    return message;
  }

  public Message newMessage(String type, String address) {
    return null;
  }

  public int numberOfSegments(Message msg) {
    return 0;
  }

  public Message receive() throws IOException {
    return null;
  }

  public void send(Message msg) throws IOException {
    if (Boolean.getBoolean("sms.offline")) {
      throw new IOException(new StringBuffer().append("no network, not sent to ").append(msg.getAddress()).toString());
    }
    System.out.println(new StringBuffer().append("SMS ").append(msg.getAddress()).append(" ")
      .append(((TextMessage)msg).getPayloadText()).toString());
  }

  public void setMessageListener(MessageListener listener) throws IOException {
  }

  public void close() throws IOException {
  }

  private static class SmsText implements TextMessage {

    private String address;
    private String text;

    public String getAddress() {
      return this.address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public Date getTimestamp() {
      return null;
    }

    public String getPayloadText() {
      return this.text;
    }

    public void setPayloadText(String text) {
      this.text = text;
    }
  }
}
