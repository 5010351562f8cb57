/*
 * Exception for a version mismatch on one entity. It keeps the entity id and the two versions that
 * disagreed, and also formats them into its message. ApiError.addConflictErrors reads them back to
 * build a ConflictVersionError.
 */
package com.brarivan.common.client.exception;

import lombok.Getter;

public class ConflictVersionException extends AbstractBrarivanException {

    @Getter
    private final Long entityId;
    @Getter
    private final int currentPersistedVersion;
    @Getter
    private final int latestKnownVersion;

    /**
     * Uses CONFLIT_VERSION's code. For example, (7, 3, 2) yields the message ending "(entityId=7,
     * currentPersistedVersion=3, latestKnownVersion=2)". A null entityId prints as "null".
     */
    public ConflictVersionException(Long entityId, int currentPersistedVersion, int latestKnownVersion) {
        super(String.format("Conflit de version détecté. (entityId=%s, currentPersistedVersion=%s, latestKnownVersion=%s)", entityId, currentPersistedVersion, latestKnownVersion),
                IntermoduleError.CONFLIT_VERSION.getCode());
        this.entityId = entityId;
        this.currentPersistedVersion = currentPersistedVersion;
        this.latestKnownVersion = latestKnownVersion;
    }

    /**
     * Builds the same message, but the caller chooses the code.
     */
    public ConflictVersionException(Long entityId, int currentPersistedVersion, int latestKnownVersion, String code) {
        super(String.format("Conflit de version détecté. (entityId=%s, currentPersistedVersion=%s, latestKnownVersion=%s)", entityId, currentPersistedVersion, latestKnownVersion),
                code);
        this.entityId = entityId;
        this.currentPersistedVersion = currentPersistedVersion;
        this.latestKnownVersion = latestKnownVersion;
    }

    /**
     * Returns the same value as Lombok's getCurrentPersistedVersion. ApiError calls this name.
     */
    public int getCurrentPersistenceVersion() {
        return currentPersistedVersion;
    }
}
