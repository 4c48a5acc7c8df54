/*
 * Callbacks for consent outcomes: agreement, refusal, display and closing.
 */
package com.to.tosdk.statement;

public interface StatementListener {
    void onAgreed(boolean showStatement);

    void onDisagreed();

    void onDisagreedAgain();

    void onStatementShown();

    void onStatementClosed();
}
