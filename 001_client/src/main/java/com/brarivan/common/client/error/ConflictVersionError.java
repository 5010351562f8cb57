/*
 * Sub-error filled by ApiError.addConflictErrors: the entity id, the stored version and the last
 * known version.
 */
package com.brarivan.common.client.error;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ConflictVersionError implements ApiSubError {

    private Long entityId;
    private int currentPersistedVersion;
    private int latestKnownVersion;

}
