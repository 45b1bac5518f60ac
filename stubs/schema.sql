-- Stand-in of the host: its tables, with the columns that the plug-in and the stand-in read.
CREATE TABLE IF NOT EXISTS users (id INT AUTO_INCREMENT PRIMARY KEY, username VARCHAR(25) UNIQUE, motto VARCHAR(127) DEFAULT '',
  look VARCHAR(256) DEFAULT 'hr-115-42.hd-195-19.ch-3030-82.lg-275-1408', `rank` INT DEFAULT 1,
  credits INT DEFAULT 0, pixels INT DEFAULT 0, points INT DEFAULT 0, auth_ticket VARCHAR(256) DEFAULT '');
CREATE TABLE IF NOT EXISTS permissions (id INT PRIMARY KEY, rank_name VARCHAR(25), acc_trade_anywhere ENUM('0', '1') DEFAULT '0',
  acc_anyroomowner ENUM('0', '1') DEFAULT '0');
CREATE TABLE IF NOT EXISTS rooms (id INT AUTO_INCREMENT PRIMARY KEY, owner_id INT DEFAULT 0,
  name VARCHAR(50), is_public ENUM('0', '1') DEFAULT '0', moodlight_data VARCHAR(1000) DEFAULT '');
CREATE TABLE IF NOT EXISTS items_base (id INT AUTO_INCREMENT PRIMARY KEY, sprite_id INT DEFAULT 0, item_name VARCHAR(70), public_name VARCHAR(56) DEFAULT '',
  interaction_type VARCHAR(500) DEFAULT 'default', interaction_modes_count INT DEFAULT 1, customparams TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS items (id INT AUTO_INCREMENT PRIMARY KEY, user_id INT DEFAULT 0, room_id INT DEFAULT 0, item_id INT DEFAULT 0,
  x INT DEFAULT 0, y INT DEFAULT 0, z DOUBLE DEFAULT 0, extra_data VARCHAR(1000) DEFAULT '',
  wired_data TEXT DEFAULT '', limited_data VARCHAR(10) DEFAULT '0:0');
CREATE TABLE IF NOT EXISTS users_badges (id INT AUTO_INCREMENT PRIMARY KEY, user_id INT, slot_id INT DEFAULT 0, badge_code VARCHAR(32));
CREATE TABLE IF NOT EXISTS catalog_items (id INT AUTO_INCREMENT PRIMARY KEY, catalog_name VARCHAR(100), item_ids VARCHAR(666),
  cost_credits INT DEFAULT 0, amount INT DEFAULT 1, limited_stack INT DEFAULT 0, limited_sells INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS wordfilter (`key` VARCHAR(256) PRIMARY KEY, replacement VARCHAR(16) DEFAULT 'bobba');
INSERT IGNORE INTO permissions (id, rank_name) VALUES (1, 'Usuario'), (2, 'VIP'), (3, 'Ajudante'), (4, 'Moderador'), (5, 'Gerente'),
  (6, 'Administrador'), (7, 'Dono');
INSERT IGNORE INTO users (id, username, `rank`, auth_ticket) VALUES (1, 'admin', 7, 'sso-admin'), (2, 'jogador', 1, 'sso-jogador');
INSERT IGNORE INTO rooms (id, owner_id, name) VALUES (1, 1, 'Quarto do admin');
