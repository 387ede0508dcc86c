-- Tiny sample schema SHOP of the JDBC connector; ConnectionJDBC.properties runs it on connect.
CREATE SCHEMA IF NOT EXISTS SHOP;
CREATE TABLE IF NOT EXISTS SHOP.CUSTOMER(ID INT PRIMARY KEY, NAME VARCHAR(20), CITY VARCHAR(20), COUNTRY VARCHAR(20));
CREATE TABLE IF NOT EXISTS SHOP.ORDERS(ID INT PRIMARY KEY, CUSTOMER_ID INT, PRODUCT VARCHAR(20), AMOUNT INT);
MERGE INTO SHOP.CUSTOMER KEY(ID) VALUES (1, 'Anna', 'Paris', 'France'), (2, 'Bruno', 'Lyon', 'France'),
    (3, 'Clara', 'Berlin', 'Germany'), (4, 'David', 'Munich', 'Germany'), (5, 'Eva', 'Rome', 'Italy');
MERGE INTO SHOP.ORDERS KEY(ID) VALUES (1, 1, 'Tea', 10), (2, 1, 'Coffee', 25), (3, 2, 'Tea', 5),
    (4, 3, 'Cake', 40), (5, 3, 'Tea', 15), (6, 4, 'Coffee', 30), (7, 5, 'Cake', 20);
