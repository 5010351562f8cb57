package com.brarivan.common.client.service;

/**
 * Counts entities that match an example object, for use as the total in paging headers.
 */
public interface CountableService {

    /**
     * Count of entities in the data source according to the specifications of the example
     *
     * @param example Example whose non-empty fields will count the entities
     * @return Result of the count
     */
    long countEntities(Object example);

}
