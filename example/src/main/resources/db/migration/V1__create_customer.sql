CREATE TABLE customer (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    phone VARCHAR(20),
    create_date TIMESTAMP,
    last_modified_date TIMESTAMP
);
