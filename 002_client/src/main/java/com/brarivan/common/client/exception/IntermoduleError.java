package com.brarivan.common.client.exception;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.http.HttpStatus;

/**
 * Enumeration used for mapping error codes and statuses for BRARIVAN errors.
 */
public enum IntermoduleError {

    /**
     * Codes must stay unique: Collectors.toMap throws IllegalStateException on a duplicate key
     * during class initialisation.
     */
    FORMAT_INVALIDE("SMY_ERR_GEN_F0001", HttpStatus.BAD_REQUEST),
    ERREUR_VALIDATION("SMY_ERR_GEN_F0002", HttpStatus.BAD_REQUEST),
    ERREUR_AUTHEN("SMY_ERR_GEN_F0003", HttpStatus.BAD_REQUEST),
    ERREUR_AUTORISATION("SMY_ERR_GEN_F0004", HttpStatus.UNAUTHORIZED),
    AUCUN_RESULTAT("SMY_ERR_GEN_F0005", HttpStatus.NOT_FOUND),
    CONFLIT_VERSION("SMY_ERR_GEN_F0006", HttpStatus.CONFLICT),
    ERREUR_TECHNIQUE("SMY_ERR_GEN_F0007", HttpStatus.INTERNAL_SERVER_ERROR),
    ERREUR_INTEGRITE_DONNEE("SMY_ERR_GEN_F0008", HttpStatus.CONFLICT),
    ERREUR_INTERDIT("SMY_ERR_GEN_F0009", HttpStatus.FORBIDDEN),
    ERREUR_INCONNUE("SMY_ERR_GEN_F0010", HttpStatus.INTERNAL_SERVER_ERROR),
    ERREUR_ENUM("SMY_ERR_ENUM", HttpStatus.BAD_REQUEST);

    private String code;
    private HttpStatus status;

    // Map to fetch enum by code efficiently
    private static final Map<String, IntermoduleError> CODE_TO_ERROR_MAP = Arrays.stream(values())
            .collect(Collectors.toMap(IntermoduleError::getCode, error -> error));

    /**
     * Linear scan; a null code never matches.
     */
    public static boolean isPresent(String code) {
        return Arrays.stream(values()).anyMatch(brarivanError -> brarivanError.getCode().equals(code));
    }

    /**
     * Retrieves the error enum by its error code.
     *
     * @param code The error code.
     * @return The corresponding {@link IntermoduleError}, or
     *         {@link IntermoduleError#ERREUR_TECHNIQUE} if not found.
     */
    IntermoduleError getBrarivanErrorByCode(String code) {
        // Unknown codes fall back to ERREUR_TECHNIQUE. A null code is accepted because the map is
        // a HashMap.
        return CODE_TO_ERROR_MAP.getOrDefault(code, ERREUR_TECHNIQUE);
    }

    /**
     * Retrieves the error enum by its HTTP status.
     *
     * @param status The HTTP status code.
     * @return The corresponding {@link IntermoduleError}, or
     *         {@link IntermoduleError#ERREUR_TECHNIQUE} if not found.
     */
    IntermoduleError getBrarivanErrorByStatus(HttpStatus status) {
        // Declaration order decides shared statuses: BAD_REQUEST maps to FORMAT_INVALIDE and
        // CONFLICT to CONFLIT_VERSION.
        return Arrays.stream(values())
                .filter(brarivanError -> brarivanError.getStatus() == status)
                .findFirst()
                .orElse(ERREUR_TECHNIQUE);
    }

    public String getCode() {
        return code;
    }

    public HttpStatus getStatus() {
        return status;
    }

    IntermoduleError(final String code, final HttpStatus status) {
        this.code = code;
        this.status = status;
    }
}
