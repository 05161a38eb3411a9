package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

/**
 * An email target. buildMessage writes its parts in the order to, cc, bcc, subject, body.
 */
public final class EmailAddressResult extends LineMessage {

    /**
     * The arrays are stored and returned as given, without copying.
     */
    public final String[] tos;
    public final String[] ccs;
    public final String[] bccs;
    public final String subject;
    public final String body;

    public EmailAddressResult(String to) {
        // A single recipient, with cc, bcc, subject and body left null.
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
        StringBuilder result = new StringBuilder(30);
        LineMessage.appendLines(tos, result);
        LineMessage.appendLines(ccs, result);
        LineMessage.appendLines(bccs, result);
        LineMessage.appendLine(subject, result);
        LineMessage.appendLine(body, result);
        return result.toString();
    }


    public EmailAddressResult(String[] tos, String[] ccs, String[] bccs, String subject, String body) {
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
        // Null when there are no recipients, otherwise only the first one.
        return tos == null || tos.length == 0 ? null : tos[0];
    }
}
