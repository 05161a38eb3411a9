/*
 * Holds the To, Cc and Bcc address arrays plus subject and body of an email result, and
 * buildMessage joins them into one display string through the ParsedResult line helpers.
 */
package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

public final class EmailAddressParsedResult extends ParsedResult {

    public final String[] tos;
    public final String[] ccs;
    public final String[] bccs;
    public final String subject;
    public final String body;

    /**
     * Wraps the single address in a one-element To array and leaves Cc, Bcc, subject and body
     * null.
     */
    public EmailAddressParsedResult(String to) {
        this(new String[]{to}, null, null, null, null);
    }

    public String[] getTos() {
        return tos;
    }

    public String[] getCcs() {
        return ccs;
    }

    public String[] getBccs() {
        return bccs;
    }


    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String buildMessage() {
        // Appends in a fixed order: all To addresses, then Cc, then Bcc, then subject and body.
        StringBuilder result = new StringBuilder(30);
        ParsedResult.appendLines(tos, result);
        ParsedResult.appendLines(ccs, result);
        ParsedResult.appendLines(bccs, result);
        ParsedResult.appendLine(subject, result);
        ParsedResult.appendLine(body, result);
        return result.toString();
    }


    public EmailAddressParsedResult(String[] tos, String[] ccs, String[] bccs, String subject, String body) {
        super(ParsedResultType.EMAIL_ADDRESS);
        this.tos = tos;
        this.ccs = ccs;
        this.bccs = bccs;
        this.subject = subject;
        this.body = body;
    }

    @Deprecated
    public String getMailtoScheme() {
        return "mailto:";
    }

    @Deprecated
    public String getTo() {
        // Gives only the first To address, or null when the array is null or empty.
        return tos == null || tos.length == 0 ? null : tos[0];
    }
}
