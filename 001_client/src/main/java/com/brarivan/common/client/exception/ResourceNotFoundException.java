/*
 * Not-found exception. Constructors without an explicit code use AUCUN_RESULTAT's code, which
 * IntermoduleError pairs with NOT_FOUND.
 */
package com.brarivan.common.client.exception;

/**
 * Exception métier - Resource non trouvée
 */
public class ResourceNotFoundException extends AbstractBrarivanException {

    public ResourceNotFoundException(String message) {
        super(message, IntermoduleError.AUCUN_RESULTAT.getCode());
    }

    public ResourceNotFoundException(String message, String code) {
        super(message, code);
    }

    public ResourceNotFoundException(String message, Throwable cause) {
        super(message, cause, IntermoduleError.AUCUN_RESULTAT.getCode());
    }

    public ResourceNotFoundException(String message, Throwable cause, String code) {
        super(message, cause, code);
    }

    /**
     * Unlike the other constructors, this one goes through the base default, so it gets
     * ERREUR_INCONNUE's code, not AUCUN_RESULTAT's.
     */
    public ResourceNotFoundException() {}
}
