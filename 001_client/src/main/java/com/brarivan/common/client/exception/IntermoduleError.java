/*
 * Catalogue of error codes, each paired with an HTTP status, plus lookups by code and by status.
 * The code map is built once when the enum class loads. Both lookups fall back to ERREUR_TECHNIQUE
 * when nothing matches.
 */
package com.brarivan.common.client.exception;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;

import org.springframework.http.HttpStatus;

@Getter
public enum IntermoduleError {

    // GENERIQUE
    FORMAT_INVALIDE("SMY_ERR_GEN_F0001", HttpStatus.BAD_REQUEST),
    ERREUR_VALIDATION("SMY_ERR_GEN_F0002", HttpStatus.BAD_REQUEST),

    ERREUR_AUTHEN("SMY_ERR_GEN_F0003", HttpStatus.BAD_REQUEST),
    ERREUR_AUTORISATION("SMY_ERR_GEN_F0004", HttpStatus.UNAUTHORIZED),

    AUCUN_RESULTAT("SMY_ERR_GEN_F0005", HttpStatus.NOT_FOUND),
    CONFLIT_VERSION("SMY_ERR_GEN_F0006", HttpStatus.CONFLICT),
    ERREUR_TECHNIQUE("SMY_ERR_GEN_F0007", HttpStatus.INTERNAL_SERVER_ERROR),
    ERREUR_INTEGRITE_DONNEE("SMY_ERR_GEN_F0008", HttpStatus.CONFLICT),

    ERREUR_INCONNUE("SMY_ERR_GEN_F0009", HttpStatus.INTERNAL_SERVER_ERROR);


    private String code;
    private HttpStatus status;
    /**
     * toMap throws on duplicate keys, so every code must stay unique, or the enum fails to
     * initialize.
     */
    private static final Map<String, IntermoduleError> CODE_TO_ERROR_MAP = Arrays.stream(IntermoduleError.values())
            .collect(Collectors.toMap(IntermoduleError::getCode, e -> e));

    /**
     * Scans the constants linearly. A null code returns false.
     */
    public static boolean isPresent(String code) {
        return Arrays.stream(IntermoduleError.values())
                .anyMatch(brarivanError -> brarivanError.getCode().equals(code));
    }

    /**
     * Instance method, so it can be called on any constant. An unknown or null code gives
     * ERREUR_TECHNIQUE.
     */
    IntermoduleError getBrarivanErrorByCode(String code) {
        return CODE_TO_ERROR_MAP.getOrDefault(code, ERREUR_TECHNIQUE);
    }

    /**
     * Returns the first constant with that status, in declaration order. For example, CONFLICT
     * gives CONFLIT_VERSION rather than ERREUR_INTEGRITE_DONNEE, and BAD_REQUEST gives
     * FORMAT_INVALIDE. Reordering the constants changes these results.
     */
    IntermoduleError getBrarivanErrorByStatus(HttpStatus status) {
        return Arrays.stream(IntermoduleError.values())
                .filter(brarivanError -> brarivanError.getStatus() == status)
                .findFirst()
                .orElse(ERREUR_TECHNIQUE);
    }


    private IntermoduleError(final String code, final HttpStatus status) {
        this.code = code;
        this.status = status;
    }
}
