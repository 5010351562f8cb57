/*
 * Unchecked exception with no message, carrying the unknown-error code.
 */
package com.brarivan.common.client.exception;

/**
 * Exception métier - aucune fonctionnalité
 */
public class AucuneFonctionneliteException extends AbstractBrarivanException {

    public AucuneFonctionneliteException() {
    }
}
